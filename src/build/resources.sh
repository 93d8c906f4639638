#!/usr/bin/env bash
# Opens each AAR that maven-dependency-plugin copied to target/aar: its classes.jar goes into the
# class output folder (test-only AARs into the test output), its res/ and manifest package go to
# aapt, which packs the app's manifest and resources into target/resources.ap_ and writes R.
set -euo pipefail
target=$1 classes=$2 testclasses=$3
mkdir -p "$classes" "$testclasses" "$target/generated-sources/r"
open_aar() { # aar dest -> prints the folder it was opened into
  local dir="$target/aar-open/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  fi
  echo "$dir"
}
res=() pkgs=()
for aar in "$target"/aar/*.aar; do
  dir=$(open_aar "$aar" "$classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "$target"/test-aar/*.aar; do open_aar "$aar" "$testclasses" >/dev/null; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
# The committed com/fenronia/csjt/Manifest.java holds the permission names aapt would write again.
rm -f "$target/generated-sources/r/com/fenronia/csjt/Manifest.java"
