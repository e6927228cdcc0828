#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R and the resource apk with Debian's aapt.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/libres $T/aarx
for f in $T/aar/*.aar; do n=$(basename $f .aar); [ -d $T/aarx/$n ] || unzip -q -o $f -d $T/aarx/$n; done
pk=""; S=""
for d in $T/aarx/*; do
  if [ -f "$d/classes.jar" ]; then (cd $T/classes && unzip -qq -o "$OLDPWD/$d/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then
    n=$(basename $d); rm -rf $T/libres/$n; cp -r $d/res $T/libres/$n
    if [ -f $T/libres/$n/values/values.xml ]; then
      perl -pi -e 's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; $_="" if /name="android:lStar"/' $T/libres/$n/values/values.xml
    fi
    S="$S -S $T/libres/$n"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk="$pk:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "com.talravia.reels${pk}" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.talravia.dalvivio\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
