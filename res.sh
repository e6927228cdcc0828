#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R and the resource apk (with the AARs'
# assets) with Debian's aapt.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/libres $T/aarx $T/assets
for f in $T/aar/*.aar; do n=$(basename $f .aar); [ -d $T/aarx/$n ] || unzip -q -o $f -d $T/aarx/$n; done
pk=""; S=""
for d in $T/aarx/*; do
  if [ -f "$d/classes.jar" ]; then (cd $T/classes && unzip -qq -o "$OLDPWD/$d/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]); fi
  # The libraries' assets (phone-number metadata, the device-name database) go into the apk too.
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $T/assets/; fi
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
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -A $T/assets \
  --extra-packages "com.talravia.reels${pk}" -F $T/resources.ap_
# Debian's framework-res predates android:lStar (API 31), which AndroidX core's colour-state-list
# inflater reads: its id (0x01010647) goes back into ColorStateListItem, in sorted place.
for f in $(grep -rl 'int\[\] ColorStateListItem = ' $T/generated-sources/r); do
  perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), (0x7f)/$1, 0x01010647, $2/; s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;\n        public static final int ColorStateListItem_android_lStar = 2;/; s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;/' $f
done
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.talravia.dalvivio\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
