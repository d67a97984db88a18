// Build step: copies src/main/java into target/src-main, leaving out every path listed in
// build/excluded.txt (one path a line, relative to src/main/java; '#' starts a comment).
// Those are the files that do not compile yet; the rest of the tree is what Maven compiles.
//   java build/SourceFilter.java <src> <excluded.txt> <out>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceFilter {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    Set<String> excluded = new HashSet<>();
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    Set<String> wanted = new TreeSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (!excluded.contains(rel)) wanted.add(rel);
      }
    }
    int copied = 0;
    for (String rel : wanted) {
      Path from = src.resolve(rel), to = out.resolve(rel);
      if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))
          && Files.size(to) == Files.size(from)) continue;
      Files.createDirectories(to.getParent());
      Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      copied++;
    }
    int removed = 0;
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) { Files.delete(p); removed++; }
      }
    }
    System.out.printf("SourceFilter: %d source files compiled, %d left out (build/excluded.txt); %d copied, %d removed%n",
        wanted.size(), excluded.size(), copied, removed);
  }
}
