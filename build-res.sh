#!/usr/bin/env bash
# Unpacks the support library AARs (copied to target/aar by Maven): their classes go into
# target/classes, and their resources are compiled with the app's by aapt into R and
# target/resources.ap_, which Robolectric loads.
set -eu
cd "$(dirname "$0")"
aar=target/aar
mkdir -p target/classes target/generated-sources/r
res=()
for f in "$aar"/*.aar; do
    name=$(basename "$f" .aar)
    rm -rf "$aar/$name"
    unzip -q -o "$f" -d "$aar/$name"
    if [ -f "$aar/$name/classes.jar" ]; then
        unzip -q -o "$aar/$name/classes.jar" -d target/classes
    fi
done
for name in design appcompat-v7 recyclerview-v7 transition; do
    res+=(-S "$aar/$name/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition
