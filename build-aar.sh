#!/usr/bin/env bash
# Run by pom.xml at generate-sources: unpacks the AARs that Maven copied to target/aars (classes into
# target/classes) and target/test-aars (classes into target/test-classes), then links their
# resources and the app's with Debian's aapt2 into target/resources.ap_, keeping the ids of the
# checked-in R classes through src/main/stable-ids.txt.
set -euo pipefail
t=target
unpack() { # aar, folder, classes dir
    rm -rf "$2" && mkdir -p "$2" && unzip -qo "$1" -d "$2"
    for j in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$3"
    done
    return 0
}
for a in $t/test-aars/*.aar; do unpack "$a" "$t/test-aar/$(basename "$a" .aar)" $t/test-classes; done
res=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unpack "$a" "$d" $t/classes
    if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; res+=(-R "$d.zip"); fi
done
aapt2 compile --dir src/main/res -o $t/app-res.zip
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt2 link -o $t/resources.ap_ --manifest src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets --auto-add-overlay \
    --stable-ids src/main/stable-ids.txt --java $t/generated-sources/r \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.core:androidx.customview.poolingcontainer:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup \
    "${res[@]}" -R $t/app-res.zip
# The checked-in R classes are the ones compiled.
rm $t/generated-sources/r/com/welravo/auh/R.java
