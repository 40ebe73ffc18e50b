#!/bin/sh
# Run by exec-maven-plugin at generate-sources: mirrors src/main/java into target/src-main (hard links)
# less the first-commit files named on kept-out.txt (a path and a reason a line), which do not compile yet.
#   $1 = project basedir, $2 = build directory (target)
set -eu
BASE=$1
T=$2
rm -rf "$T/src-main"
# classes compiled by an earlier build go (a source now kept out must not leave its class behind); the library
# classes that android-res.sh unpacked keep the older times of their archives
if [ -f "$T/android-res.stamp" ]; then
  find "$T/classes" "$T/test-classes" -name '*.class' -newer "$T/android-res.stamp" -delete 2>/dev/null || true
fi
# so is the compiler plugin's record of the classes it made, which would otherwise delete files of the same names
rm -rf "$T/maven-status"
mkdir -p "$T"
cp -al "$BASE/src/main/java" "$T/src-main" 2>/dev/null || cp -a "$BASE/src/main/java" "$T/src-main"
sed -n 's#^src/main/java/\([^[:space:]]*\).*#\1#p' "$BASE/kept-out.txt" | (cd "$T/src-main" && xargs rm -f)
echo "sources.sh: $(find "$T/src-main" -type f | wc -l) first-commit files in the build, $(grep -c '^src/' "$BASE/kept-out.txt") kept out"
