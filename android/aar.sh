#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every AAR that Maven copied into target/aar, puts
# their classes on the class path (target/classes), and links the app's resources with the
# AARs' ones through Debian's aapt into R.java and a resource apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=(com.karumi.dexter)
for file in "$T"/aar/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -d "$T/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt reads <id name="x"/> only in its long form, no format on a framework attr, and no id
    # in a layout before it is declared.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$aar/res" -name '*.xml' -path '*layout*' -exec sed -i 's/="@id\//="@+id\//g' {} +
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fentetor.flashlight.flashalert.sosflash
PROPS
