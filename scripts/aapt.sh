#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes R and the
# resource apk with Debian's aapt. Called by the pom at generate-sources.
# Usage: aapt.sh AARS CLASSES TEST_CLASSES R_SOURCES FRAMEWORK_RES APK
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 r_sources=$4 framework_res=$5 apk=$6

unpack() {
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    (cd "$d" && unzip -qo ./*.aar)
    if [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -d "$2"
    fi
  done
}
unpack "$aars/main" "$classes"
rm -rf "$classes/META-INF"
unpack "$aars/test" "$test_classes"
rm -rf "$test_classes/META-INF"

res=() pkgs=()
for d in "$aars"/main/*/; do
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name="x"/> in values files.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name=("[^"]*")[^/>]*/>|<item type="id" name=\1/>|g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$r_sources"
# The app's res comes first: the cropper AAR defines app_name and AppTheme too.
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -I "$framework_res" -S src/main/res "${res[@]}" -A src/main/assets -J "$r_sources" -F "$apk"
