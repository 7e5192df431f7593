#!/usr/bin/env bash
# Does for Maven what Android's build tools do: puts the support libraries' classes from their aars
# into target/classes (Robolectric's androidx.test ones into target/test-classes), makes R (for the
# app and every library package) and the resource apk with the assets through Debian's aapt, builds
# libhello-neon.so for this machine, and points Robolectric at the manifest and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/native" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for aar in "$t"/test-aar/*.aar; do
  unzip -p "$aar" classes.jar > "$t/aar-x/classes.jar"
  unzip -qo "$t/aar-x/classes.jar" -d "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"
gcc -shared -fPIC -o "$t/native/libhello-neon.so" src/main/jni/hello-neon.c
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.QualaZo.DicionariodePortugues
END
