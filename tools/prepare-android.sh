#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to
# BUILD/aar, puts their classes on the class path (BUILD/classes; androidx.test on the test one),
# and has aapt make R and the resource package (BUILD/resources.ap_) from src/main/res and each
# AAR's res/, with src/main/assets in it (Robolectric reads assets from that package). BUILD is the
# first argument (default: target).
set -euo pipefail
T=$(realpath "${1:-target}")
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "prepare-android: aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res_args=(-S src/main/res)
packages=()
for aar in $T/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  out=$T/classes
  case "$(basename "$dir")" in androidx.test*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $out
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -A src/main/assets "${res_args[@]}" -I $FRAMEWORK --extra-packages "$extra" -F $T/resources.ap_
