#!/bin/bash
# Unpacks the support library AARs (copied to target/aars by maven-dependency-plugin): their classes go
# into target/classes, their resources beside the app's into Debian's aapt, which writes R for the app and
# each library package and the resource package that Robolectric loads (target/maidassist.ap_).
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# Robolectric's androidx.test AARs (test scope) only lend their classes to the tests.
for a in $t/test-aars/*.aar; do
    unzip -q -o -j "$a" classes.jar -d $t/aar/test
    unzip -q -o $t/aar/test/classes.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/maidassist.ap_
root=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/maidassist.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.tormevex.maidassist
END
