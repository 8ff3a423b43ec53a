#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every resolved AAR to target/aar/*.aar.
#  1. unpacks each AAR to target/aar/<name>/ and its classes (classes.jar + libs/*.jar) into
#     target/classes, so kotlinc, javac and surefire all see them (it is on every classpath);
#  2. runs aapt over the app's res/ + every AAR's res/ -> R.java for the app and for each
#     library package (target/generated-sources/r) and target/app.ap_ (resources + assets);
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
base=$PWD
out=$base/target
gen=$out/generated-sources/r

rm -rf "$gen" && mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=(-S src/main/res)
pkgs=()
for f in "$out"/aar/*.aar; do
  aar=${f%.aar}/
  rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$f")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$out/classes" && jar xf "$jar"); fi
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    # aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/> (aapt 1 rejects <id>)
    find "$aar"res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id (name="[^"]*")[^>]*/>#<item type="id" \1/>#g' {} +
    res+=(-S "${aar}res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n1)")
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$gen" -F "$out/app.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant
EOF
