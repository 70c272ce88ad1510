#!/usr/bin/env bash
# Copies src/main/java less the files that build/left-out.txt names, then links the app's
# resources with Debian's aapt, together with the res/ of every AAR that build/aars unpacked:
# writes R.java for com.beldavik and for each library package, the resource package that
# Robolectric loads, and the test_config.properties that points Robolectric at both.
# Usage: prepare.sh <app module target dir> <aars target dir> <project root>
set -euo pipefail
target=$1 aars=$2 root=$3
gen=$target/generated-sources/r
# the sources that compile: every file of src/main/java but those build/left-out.txt names
rm -rf "$target/src/main"; mkdir -p "$target/src/main"
cp -a "$root/src/main/java" "$target/src/main/java"
sed 's/[[:space:]]*#.*//; /^$/d' "$root/build/left-out.txt" | while read -r f; do rm -f "$target/src/main/java/$f"; done
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
# Debian's aapt (v1) knows no res/navigation: the graphs are linked as res/xml and R.java gets a
# class navigation with the same ids (the navigation library reads a graph with getXml(id)).
res=$target/res
rm -rf "$res"; cp -a "$root/src/main/res" "$res"
if [ -d "$res/navigation" ]; then mkdir -p "$res/xml"; mv "$res"/navigation/*.xml "$res/xml/"; rmdir "$res/navigation"; fi
{ grep -rl '@navigation/' "$res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
res_args=() pkgs=()
for d in "$aars"/aar/*/; do
    [ -d "$d/res" ] || continue
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$res" "${res_args[@]}" --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.ap_" 2>&1 | grep -v 'common_google_signin_btn_text' || true
r=$gen/com/beldavik/R.java
[ -f "$r" ] || { echo "aapt failed" >&2; exit 1; }
graphs=$({ ls "$root/src/main/res/navigation" 2>/dev/null || true; } | sed -n 's/\.xml$//p' | paste -sd'|' -)
if [ -n "$graphs" ]; then
    nav=$(awk '/public static final class xml \{/ { x = 1 } x && /^    \}/ { x = 0 } x' "$r" | grep -E "public static final int ($graphs)=")
    awk -v nav="$nav" '{ print } /^public final class R \{/ { print "    public static final class navigation {"; print nav; print "    }" }' "$r" > "$r.new"
    mv "$r.new" "$r"
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.beldavik
PROPS
