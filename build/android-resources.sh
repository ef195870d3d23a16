#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in phase 'initialize',
# after maven-dependency-plugin wrote target/aar/main.txt and target/aar/all.txt (paths of the .aar
# files Maven resolved, in resolution order).
#
#  1. unzip the AARs' classes.jar (+ libs/*.jar) into target/classes (test-only AARs such as
#     androidx.test:monitor: into target/test-classes), so kotlinc, javac and surefire see them;
#  2. stage src/main/java into target/src-main as symlinks, leaving out what build/kept-out.txt names;
#  3. aapt2 (Debian's aapt package) compiles each AAR's res/ and the app's res/, then links them
#     against framework-res.apk (API 29) into target/resources.ap_ (read by Robolectric) and R.java
#     for the app and every library package;
#  4. compile those R.java files into target/classes.
# Steps 3-4 are skipped when manifest, res/, assets/, the AAR set and this script are unchanged.
#
# usage: android-resources.sh TARGET_DIR BASE_DIR FRAMEWORK_RES_APK JAVAC RELEASE
set -euo pipefail
target=$1 base=$2 framework=$3 javac=$4 release=$5
manifest=$base/src/main/AndroidManifest.xml appres=$base/src/main/res assets=$base/src/main/assets
work=$target/aar

unpack() { # $1 = .aar file; prints the unpacked dir
  local d
  d=$work/$(basename "$1" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$1" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
    touch "$d/.unpacked"
  fi
  echo "$d"
}

classes_into() { # $1 = unpacked AAR dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}

main=$(tr ':' '\n' < "$work/main.txt" | sed '/^$/d')
all=$(tr ':' '\n' < "$work/all.txt" | sed '/^$/d')

# --- 1. AAR classes -> class output dirs (redone only when the AAR set changed) ------------------
stamp=$work/classes.stamp
if [ ! -f "$stamp" ] || ! cmp -s <(printf '%s\n%s\n' "$main" "$all") "$stamp" \
   || [ ! -d "$target/classes" ]; then
  rm -rf "$target/classes" "$target/test-classes" "$work/res.stamp"
  mkdir -p "$target/classes" "$target/test-classes"
  while read -r a; do
    [ -n "$a" ] && classes_into "$(unpack "$a")" "$target/classes"
  done <<< "$main"
  while read -r a; do
    [ -n "$a" ] || continue
    grep -qxF "$a" <<< "$main" && continue
    classes_into "$(unpack "$a")" "$target/test-classes"
  done <<< "$all"
  find "$target/classes" -name '*.class' | sort > "$work/aar-classes.list"
  printf '%s\n%s\n' "$main" "$all" > "$stamp"
fi

# --- 2. sources, minus the files and folders that build/kept-out.txt lists -------------------------
src=$base/src/main/java stage=$target/src-main
rm -rf "$stage"; mkdir -p "$stage"
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) |
awk 'NR == FNR { sub(/#.*/, ""); sub(/[ \t]+$/, ""); if ($0 != "") { sub(/\/$/, ""); k[$0] = 1 }; next }
     { p = $0; while (1) { if (p in k) next; if (p !~ /\//) break; sub(/\/[^\/]*$/, "", p) }; print }' \
    "$base/build/kept-out.txt" - |
while read -r f; do
  mkdir -p "$stage/${f%/*}"
  ln -s "$src/$f" "$stage/$f"
done
# classes of files that left the build would stay on the class path: drop the project's classes
# (not those of AARs, nor R) when the staged set changed
(cd "$stage" && find . -type f | sort) > "$work/sources.new"
if [ -f "$work/sources.list" ] && ! cmp -s "$work/sources.new" "$work/sources.list"; then
  (cd "$src" && find . -type d | sed 's#^\./##') | while read -r d; do
    [ -d "$target/classes/$d" ] || continue
    find "$target/classes/$d" -maxdepth 1 -name '*.class' ! -name 'R.class' ! -name 'R$*.class' | sort |
      comm -23 - "$work/aar-classes.list" | xargs -r rm -f
  done
fi
mv "$work/sources.new" "$work/sources.list"

# --- 3. aapt2 ---------------------------------------------------------------------------------------
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
inputs=$( { sha1sum "$manifest" "$0"; find "$appres" "$assets" -type f -print0 2>/dev/null | sort -z | xargs -0 -r sha1sum;
            echo "$main"; } | sha1sum | cut -d' ' -f1 )
if [ -f "$work/res.stamp" ] && [ "$(cat "$work/res.stamp")" = "$inputs" ] \
   && [ -f "$target/resources.ap_" ] && [ -f "$target/classes/${app_pkg//.//}/R.class" ]; then
  exit 0
fi
flat=$work/flat; mkdir -p "$flat"
overlays=(); pkgs=()
while read -r a; do
  [ -n "$a" ] || continue
  d=$(unpack "$a"); n=$(basename "$d")
  if [ -d "$d/res" ]; then
    if [ ! -f "$flat/$n.zip" ]; then aapt2 compile --dir "$d/res" -o "$flat/$n.zip"; fi
    overlays=(-R "$flat/$n.zip" "${overlays[@]}")   # reversed: the last -R wins, the first AAR listed wins
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done <<< "$main"
rm -f "$flat/app.zip"
aapt2 compile --dir "$appres" -o "$flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$app_pkg" | sort -u | paste -sd: -)
asset_args=(); if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$manifest" --auto-add-overlay \
  "${asset_args[@]}" "${overlays[@]}" -R "$flat/app.zip" --extra-packages "$extra" \
  --java "$target/generated-sources/r"

# --- 4. R classes -------------------------------------------------------------------------------------
find "$target/generated-sources/r" -name R.java > "$work/r-sources.txt"
"$javac" -nowarn -encoding UTF-8 --release "$release" -d "$target/classes" @"$work/r-sources.txt"
echo "$inputs" > "$work/res.stamp"
