#!/bin/bash
# Developer tool: compiles, and adds every source file that fails to compile to build/excluded.txt,
# again and again until the build compiles (leaving a file out can break the files that use it).
# Run after bringing files back (removing lines from the list) to find what still fails.
cd "$(dirname "$0")/.."
for i in $(seq 1 ${1:-40}); do
  mvn -B -o compile > target/prune.log 2>&1 && { echo "compiles after $i rounds"; exit 0; }
  bad=$(grep -oE '^\[ERROR\] [^ ]*/target/src-main/[^ :]+\.(kt|java)' target/prune.log | sed 's|.*/target/src-main/||' | sort -u)
  if [ -z "$bad" ]; then echo "build fails, but not in a source file:"; grep ERROR target/prune.log | head -20; exit 1; fi
  echo "round $i: $(echo "$bad" | wc -l) files left out"
  echo "$bad" >> build/excluded.txt
  sort -u -o build/excluded.txt build/excluded.txt
done
exit 1
