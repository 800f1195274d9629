#!/usr/bin/env bash
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; IDMODE=${3:-final}
FW=/usr/share/android-framework-res/framework-res.apk; MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r; CLASSES=$T/classes; AARS=$T/aar
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$CLASSES"
app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
res=(-S "$BASE/src/main/res"); pkgs=()          # app res first: leftmost -S wins on duplicates
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$CLASSES"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi; done
  if [ -d "$d/res" ]; then
    # res/*-v30+ (material's values-v31, color-v31) name framework resources that API 29 lacks: drop them
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # values*/: <id name=".."/> shorthand (lifecycle, savedstate: "Found tag id where item is expected");
    # format on a framework attr (constraintlayout: 'Attribute "android:alpha" has already been defined');
    # "30%" in a <dimen> (material: "Fraction types not allowed")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # "@id/x" above the "@+id/x" that declares it (material time picker: "No resource found that matches")
    find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # an R class for each library whose code reads one: R.txt non-empty (or absent). Cuts javac time by a third
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' com.neo.duan "${pkgs[@]}" | sort -u | paste -sd: -)   # com.neo.duan: the framework's own R
idflag=(); [ "$IDMODE" = non-final ] && idflag=(--non-constant-id)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors "${idflag[@]}" \
  -M "$MANIFEST" -I "$FW" "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$GEN" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$T/resources.ap_" "$app_pkg" > "$T/test-classes/com/android/tools/test_config.properties"
