#!/bin/bash
# Called by Maven (pom.xml) with the build directory. Unpacks the AARs that copy-dependencies put in
# aars/, puts their classes on the class path (androidx.test's on the test one), links their
# resources with the app's through Debian's aapt into R.java and resources.ap_, and tells
# Robolectric where that apk and the manifest are.
set -e
app=$(pwd)
cd "$1"
rm -rf aar && mkdir -p aar classes test-classes/com/android/tools generated-sources/r
res=()
for f in aars/*.aar; do
    dir=aar/$(basename "$f" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../$f")
    case $f in
        aars/androidx.test.*) out=test-classes ;;
        *) out=classes; [ -d "$dir/res" ] && res+=(-S "$dir/res") ;;
    esac
    (cd "$out" && jar xf "../$dir/classes.jar")
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$PWD/resources.ap_" "$app/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
