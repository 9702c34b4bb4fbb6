#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and compiles the Android resources with Debian's aapt:
# src/main/res and every AAR's res/ into one resource APK, with R.java for the project's R packages and for
# each AAR package that has resources. Writes the test_config.properties that points Robolectric at them.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=(com.cyridor.yun.antiaddictionsdk com.cyridor.yun.major.adunit.kuaishoucore)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  rm -rf "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || [ -f "${dir}AndroidManifest.xml" ]
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
    # aapt 1 does not read <id name="x"/> in values files.
    find "${dir}res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "${dir}res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.cyridor.yun.major.adunit.meteorcore
PROPS
