#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars into target/classes,
# then runs Debian's aapt over the app's and the AARs' resources to make R and resources.ap_.
set -euo pipefail
base=$(pwd)
target="$base/target"
classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages="qiu.niorgai:com.jph.takephoto:com.norsalia.city.shop"
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
# AARs only the tests use (androidx.test) go to the test class path.
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] && [ ! -e "$target/aars/$(basename "$aar")" ] || continue
    dir="$target/test-aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.xfjy.business
PROPS
