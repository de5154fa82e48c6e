#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, has aapt make R and
# the resource APK, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target="$PWD/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.quametix.class10maths
PROPS

# The storage stand-in: firebasestorage.googleapis.com points at this machine, whose self-signed
# certificate the tests and the start trust (see surefire's argLine).
printf '127.0.0.1 firebasestorage.googleapis.com\n127.0.0.1 localhost\n' > "$target/hosts"
[ -f "$target/storage.p12" ] || keytool -genkeypair -alias storage -keyalg RSA -validity 3650 \
  -dname CN=firebasestorage.googleapis.com -ext SAN=dns:firebasestorage.googleapis.com \
  -storetype PKCS12 -keystore "$target/storage.p12" -storepass storage
