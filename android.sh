#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the aars that Maven copied to target/aars and puts
# their classes on the class path (androidx.test's on the test class path only), links the app's
# resources with those of the support libraries into R and target/resources.apk with Debian's
# aapt, and tells Robolectric where that apk and the manifest are.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    case ${aar##*/} in
        androidx.test.*) classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$t/aars/com.android.support.appcompat-v7-28.0.0/res" \
    -S "$t/aars/com.android.support.support-compat-28.0.0/res" \
    -S "$t/aars/com.android.support.coordinatorlayout-28.0.0/res" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.apk" "$PWD/src/main/AndroidManifest.xml" \
    >"$t/test-classes/com/android/tools/test_config.properties"
