#!/bin/bash
# Prepares what Maven can't do for an Android app: unpacks the AARs onto the class path,
# makes R and the resource table with Debian's aapt, tells Robolectric where they are,
# and builds the stand-in native library (stubs/native).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools $T/native

packages=()
resdirs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir/x"
        unzip -q -o "$aar" -d "$dir/x"
        [ -f "$dir/x/classes.jar" ] && unzip -qq -o "$dir/x/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
        for jar in "$dir"/x/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
            cp -r "$dir/x/res" "$dir/res"
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
                -e 's/<id name=/<item type="id" name=/g' -e '/name="android:lStar"/d' {} +
        fi
    fi
    if [ -d "$dir/res" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --auto-add-overlay --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelsatra.app
PROPS

JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" stubs/native/native-lib.c -o $T/native/libnative-lib.so
