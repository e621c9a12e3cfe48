#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (Debian's aapt v1, no Android SDK):
#  1. unpack target/aar-files/<artifactId>.aar (copied there by maven-dependency-plugin) to target/aars/<artifactId>/
#  2. extract each AAR's classes.jar and libs/*.jar into target/classes, so that they are on the
#     compile and test class paths of kotlinc, javac and surefire
#  3. compile src/main/res together with the resources of every AAR with aapt, writing
#       target/generated-sources/aapt/<package>/R.java   for the project and for every AAR package
#       target/resources.ap_                             the binary resource APK that Robolectric loads
#       target/aapt/R.txt                                the full symbol table
#  0. copy src/main/java to target/src-main, the source root of kotlinc and javac, less the files
#     that pom.xml's excluded.sources names (paths under src/main/java)
# usage: prepare-android.sh <basedir> <builddir> <classes-dir> [framework-res.apk] [excluded sources]
set -euo pipefail
BASE=$1
OUT=$2
CLASSES=$3
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
EXCLUDED=${5:-}
AARFILES=$OUT/aar-files
AARS=$OUT/aars
WORK=$OUT/aapt
GEN=$OUT/generated-sources/aapt
# libraries whose resources win over the others when names clash (aapt: first -S wins)
PRIORITY="material appcompat"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest [entries...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -q -o "$zip" "$@" -d "$dest"
  else (cd "$dest" && jar xf "$zip" "$@"); fi
}

# 0
rm -rf "$OUT/src-main"
cp -r "$BASE/src/main/java" "$OUT/src-main"
for f in $EXCLUDED; do rm -f "$OUT/src-main/$f"; done

# 1 + 2
rm -rf "$AARS" "$WORK" "$GEN"
mkdir -p "$AARS" "$WORK/libres" "$GEN" "$CLASSES"
for f in "$AARFILES"/*.aar; do
  n=$(basename "$f" .aar)
  extract "$f" "$AARS/$n"
  for j in "$AARS/$n/classes.jar" "$AARS/$n"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$CLASSES"; fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

order=()
for p in $PRIORITY; do [ -d "$AARS/$p" ] && order+=("$p"); done
for d in "$AARS"/*/; do
  n=$(basename "$d")
  case " $PRIORITY " in *" $n "*) ;; *) order+=("$n") ;; esac
done

RES_ARGS=()
LIBS=()
for n in "${order[@]}"; do
  d=$AARS/$n
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  if [ -s "$d/R.txt" ]; then LIBS+=("$pkg=$d/R.txt"); fi
  [ -d "$d/res" ] || continue
  r=$WORK/libres/$n
  cp -r "$d/res" "$r"
  # aapt v1 knows API 29 (framework-res.apk of Debian): drop folders qualified for API 30+
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # aapt2-only syntax -> aapt v1 syntax
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    {} +
  # aapt v1 does not accept a forward @id/x reference to an id that is only declared later with @+id/x
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" | sed 's#@+id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$r/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$r/values/zz_aapt1_ids.xml"
  fi
  RES_ARGS+=(-S "$r")
done

# Robolectric (binary resources) takes ApplicationInfo/ActivityInfo (application theme, activities) from the
# compiled manifest inside resources.ap_, so the test manifest (same package) is the one packaged when present.
MANIFEST=$BASE/src/main/AndroidManifest.xml
[ -f "$BASE/src/test/AndroidManifest.xml" ] && MANIFEST=$BASE/src/test/AndroidManifest.xml
AAPT_CMD=(aapt package -f --auto-add-overlay
  -M "$MANIFEST"
  -S "$BASE/src/main/res" "${RES_ARGS[@]}"
  -I "$FRAMEWORK"
  -m -J "$GEN"
  --output-text-symbols "$WORK"
  -F "$OUT/resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$WORK/aapt-command.txt"
"${AAPT_CMD[@]}"

# One R class per library package, holding only the symbols of that library's R.txt,
# with the ids of the merged table (like the Android Gradle plugin does).
for entry in "${LIBS[@]}"; do
  pkg=${entry%%=*}
  rtxt=${entry#*=}
  dir=$GEN/$(echo "$pkg" | tr . /)
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val[$2 " " $3] = v }
      else { val[$2 " " $3] = $4 }
      next
    }
    {
      key = $2 " " $3
      if (!(key in val)) { missing++; next }
      if (seen[key]++) next
      t = $2
      if (!(t in body)) { types[++nt] = t; body[t] = "" }
      if ($1 == "int[]") body[t] = body[t] "    public static final int[] " $3 " = " val[key] ";\n"
      else body[t] = body[t] "    public static final int " $3 " = " val[key] ";\n"
    }
    END {
      printf "/* generated by src/build/prepare-android.sh from the library R.txt */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
      printf "}\n"
      if (missing) printf "prepare-android.sh: note: %s: %d symbols of its R.txt are not in the merged table (left out of its R)\n", pkg, missing > "/dev/stderr"
    }' "$WORK/R.txt" "$rtxt" > "$dir/R.java"
done
echo "prepare-android.sh: $(ls "$AARFILES" | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R classes, $(stat -c %s "$OUT/resources.ap_") bytes of resources.ap_"
