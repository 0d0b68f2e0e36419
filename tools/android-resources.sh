#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes onto the class path, res into one aapt run with
# src/main/res), writes R for the app and every library package, and tells Robolectric where the
# compiled resources are. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; a=$t/android
mkdir -p $t/classes $t/test-classes $a/aars $t/generated-sources/r $t/generated-test-resources/android/com/android/tools
main=$(tr ':' '\n' < $a/aars-main.txt)
res=(-S src/main/res); extra=()
for aar in $( (echo "$main"; tr ':' '\n' < $a/aars-test.txt) | awk '!seen[$0]++'); do
  [ -n "$aar" ] || continue
  dir=$a/aars/$(basename "$aar" .aar); out=$t/classes
  grep -qxF "$aar" <<< "$main" || out=$t/test-classes
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
  [ "$out" = $t/classes ] || continue
  case "$aar" in */com/android/support/*|*/android/arch/*) ;; *) [ -d "$dir/res" ] && res+=(-S "$dir/res");; esac
  [ -s "$dir/R.txt" ] && extra+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $t/generated-sources/r -F $a/resources.ap_ --extra-packages "$(IFS=:; echo "${extra[*]}")"
echo "android_resource_apk=$(pwd)/$a/resources.ap_" > $t/generated-test-resources/android/com/android/tools/test_config.properties
