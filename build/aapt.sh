#!/usr/bin/env bash
# Makes R.java (app, library_common and each AAR package) and the resource APK with Debian's aapt,
# then writes Robolectric's test_config.properties, which points at that APK.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
libs="$root/android-libs/target/aar"
gen="$target/generated-sources/r"
cfg="$target/generated-test-resources/com/android/tools"
rm -rf "$gen"
mkdir -p "$gen" "$cfg"
args=() packages=com.common.android.library_common
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -d "$dir/res" ] && [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.veldara.create
CFG
