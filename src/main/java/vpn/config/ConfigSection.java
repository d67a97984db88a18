package vpn.config;

import java.util.LinkedList;
import java.util.List;

public abstract class ConfigSection {
    /**
     * addLine keeps one line per key, the first word compared ignoring case.
     */
    protected final List<String> lines = new LinkedList<>();

    /**
     * Replaces or adds line in the section
     *
     * @param line line to add
     */
    public void addLine(String line) {
        // Drops null and empty input, including blank pieces produced by addLines.
        if (line == null || line.isEmpty()) return;

        // A repeated key overwrites in place; "proto udp" then "PROTO tcp" leaves one line "PROTO
        // tcp".
        int index = indexOfKey(keyOf(line));
        if (index != -1) {
            lines.set(index, line);
        } else {
            lines.add(line);
        }
    }

    /**
     * Same as {@link #addLine(String)}: replaces the line with the same key or adds it.
     *
     * @param line line to add
     */
    public void appendLine(String line) {
        addLine(line);
    }

    public void addLines(String lines) {
        String[] allLines = lines.split("\n");
        for (String line : allLines) {
            addLine(line);
        }
    }
    public void addSection(ConfigSection section) {
        // render output is re-split; an empty leading piece from its first newline is skipped.
        addLines(section.render());
    }
    public List<String> getLines() {
        // Returns the live list; callers changing it bypass the one-line-per-key rule.
        return lines;
    }
    public int indexOfKey(String key) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            String check = keyOf(line);
            if (check.equalsIgnoreCase(key)) {
                return i;
            }
        }
        return -1;
    }
    public String keyOf(String line) {
        return line.split(" ")[0];
    }
    public abstract String render();
}
