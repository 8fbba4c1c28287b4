#!/bin/bash
# Build step run by Maven (generate-sources): copies the app's sources less the held-out files,
# puts the classes of the AARs that target/aars holds into target/classes, and compiles the app's
# and the AARs' resources with aapt into R.java and the resource package that Robolectric loads.
set -euo pipefail
base="$1"; target="$2"; held_out="${3:-${HELD_OUT:-}}"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/app-src" "$target/classes" "$target/aar-res" "$target/generated-sources/r" \
    "$target/test-classes/com/android/tools"
rm -rf "$target/app-src"; cp -a "$base/src/main/java" "$target/app-src"
shopt -s globstar nullglob
set -f; patterns=($held_out); set +f
for pattern in "${patterns[@]}"; do
    (cd "$target/app-src" && rm -rf $pattern)
done

packages=()
res_dirs=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    out="$target/aar-res/$name"
    if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
        rm -rf "$out"; mkdir -p "$out"
        unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
                'META-INF/versions/*' -d "$target/classes" 2>/dev/null || true
        done
        # aapt1 reads ids only in the <item type="id"> form, no format on android: attributes, and
        # no forward @id references.
        find "$out" -path '*/res/values*' -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
        find "$out" -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        touch "$out/.done"
    fi
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res_dirs+=(-S "$out/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
done

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_dirs[@]}" \
    --extra-packages "$extra" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=ru.evranor.strelka
PROPS
