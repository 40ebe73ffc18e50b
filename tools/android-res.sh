#!/bin/sh
# Android resource/AAR step, run by exec-maven-plugin in generate-sources (or by hand:
#   sh tools/android-res.sh "$PWD" "$PWD/target"  after  mvn initialize).
#   $1 = project basedir, $2 = build directory (target), $3 = framework resources for aapt -I (framework-res.apk)
# Before it runs, maven-dependency-plugin has copied:
#   target/aars/main/*.aar  (compile/runtime-scope AARs)   target/aars/test/*.aar (test-only AARs)
# It then:
#   1. unzips each AAR; classes.jar + libs/*.jar are extracted into target/classes (main) or
#      target/test-classes (test), which Maven already puts on the kotlinc/javac/surefire class paths;
#   2. runs aapt (Debian package 'aapt') on src/main/res + every AAR's res/ -> target/resources.ap_,
#      and R.java for the app package and every AAR package (--extra-packages);
#   3. compiles those R.java with javac into target/classes (what AGP's R.jar is);
#   4. writes com/android/tools/test_config.properties (Robolectric's build-system API) into target/test-classes.
# Needs: aapt, unzip, javac (JDK 17), python3 (tools/aar-res-fix.py).
set -eu
BASE=$1
T=$2
FRAMEWORK=$3
AAPT=${AAPT:-aapt}
for tool in "$AAPT" unzip javac; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found (Debian: apt-get install aapt unzip)" >&2; exit 1; }
done
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# Skip when the inputs are unchanged. copy-dependencies keeps the local repository's mtimes, so compare
# a listing (names, sizes, mtimes) rather than "newer than".
SIG=$( (ls -lR --full-time "$T/aars" "$BASE/src/main/res" "$BASE/src/main/assets" 2>/dev/null || true; ls -l --full-time "$MANIFEST" "$0" "$BASE/tools/aar-res-fix.py") | cksum)
STAMP=$T/android-res.stamp
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$SIG" ] && [ -f "$T/resources.ap_" ]; then
  echo "android-res.sh: up to date"; exit 0
fi

U=$T/aar-unpacked
GEN=$T/generated-sources/r
# a fresh class directory: what the compilers put there later is newer than the stamp (tools/sources.sh)
rm -rf "$U" "$GEN" "$T/classes" "$T/test-classes"
mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=""
PKGS=""
for scope in main test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$U/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    if [ -d "$d/res" ]; then
      python3 "$BASE/tools/aar-res-fix.py" "$d/res"
      RES_ARGS="$RES_ARGS -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS="$PKGS:$p"
    fi
  done
done
# R classes for the own packages that the code imports R from (com.raltevo.android.vhbuildertools.R itself is a first-commit class)
for p in resources app res coreui designsystem airportsearch injection; do PKGS="$PKGS:com.raltevo.android.vhbuildertools.$p"; done
PKGS=${PKGS#:}
# jar-only metadata that must not sit in a class directory
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" \
       "$T/test-classes/module-info.class" "$T/test-classes/META-INF/versions"

APP_RES=""; [ -d "$BASE/src/main/res" ] && APP_RES="-S $BASE/src/main/res"
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
# The first -S has priority: app res, then the libraries.
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" $APP_RES $RES_ARGS $ASSETS \
  -I "$FRAMEWORK" \
  -J "$GEN" ${PKGS:+--extra-packages "$PKGS"} \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar: the same index as the renamed attr (tools/aar-res-fix.py)
for r in $(grep -rl 'int ColorStateListItem_lStar' "$GEN"); do
  sed -i -E 's#^( *public static (final )?int ColorStateListItem_)lStar( *= *[0-9]+;)#&\n\1android_lStar\3#' "$r"
done
find "$GEN" -name R.java > "$T/r-sources.txt"
javac -nowarn --release 17 -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "$SIG" > "$STAMP"
echo "android-res.sh: $(ls "$T"/aars/main/*.aar 2>/dev/null | wc -l) main + $(ls "$T"/aars/test/*.aar 2>/dev/null | wc -l) test AARs, R for $APP_PKG + $(echo "$PKGS" | tr ':' '\n' | grep -c .) library packages"
