#!/usr/bin/env bash
# Android build steps Maven has no plugin for: explode the aar dependencies onto the class path,
# run Debian's aapt over the app's and the libraries' res, and write the R classes.
# usage: android.sh <basedir> <target dir> <R namespace>
set -euo pipefail
base=$1 target=$2 ns=$3
fw=/usr/share/android-framework-res/framework-res.apk
# R packages the code imports besides the app's own; all of them name the app's resources.
extra="com.jallenia.ad com.jallenia.base com.jallenia.tools com.jallenia.sign_utils com.bytedance.sdk.dp com.qq.e"

# 1. aars: classes onto the class path, res kept for aapt
stamp="$target/aar/.stamp"
aars=$(ls -l "$target"/aars/*/*.aar 2>/dev/null || true)
if [ ! -f "$stamp" ] || [ "$aars" != "$(cat "$stamp")" ]; then
  for scope in main test; do
    out="$target/classes"; [ $scope = test ] && out="$target/test-classes"
    mkdir -p "$out"
    for aar in "$target/aars/$scope"/*.aar; do
      [ -f "$aar" ] || continue
      d="$target/aar/$scope/$(basename "$aar" .aar)"
      rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out"
      done
      if [ -d "$d/res" ]; then   # aapt v1 rejects some aapt2-era res
        find "$d/res" -name '*.xml' -exec sed -i -E \
          -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e '/<attr [^>]*name="android:/s| format="[^"]*"||' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
      fi
    done
  done
  echo "$aars" > "$stamp"
fi

# 2. aapt: the app's res first, so it overrides the libraries'
mkdir -p "$target/generated-sources/r" "$target/aapt"
args=(-S "$base/src/main/res")
for d in "$target"/aar/main/*/res; do [ -n "$(ls -A "$d")" ] && args+=(-S "$d"); done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${args[@]}" "${assets[@]}" --custom-package "$ns" -J "$target/generated-sources/r" -F "$target/app.ap_" \
  --output-text-symbols "$target/aapt"

# 3. R classes for the libraries (their own symbols, the app's ids) and for the code's other R packages
rdir="$target/generated-sources/r"
for d in "$target"/aar/main/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$ns" ] || continue
  mkdir -p "$rdir/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; typ[key] = $1; next }
    { key = $2 " " $3; if (key in val) { c[$2] = c[$2] sprintf("    public static final %s %s = %s;\n", typ[key], $3, val[key]) } }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in c) printf "  public static final class %s {\n%s  }\n", t, c[t]
      print "}"
    }' "$target/aapt/R.txt" "$d/R.txt" > "$rdir/${pkg//.//}/R.java"
done
for pkg in $extra; do
  mkdir -p "$rdir/${pkg//.//}"
  sed "s/^package $ns;/package $pkg;/" "$rdir/${ns//.//}/R.java" > "$rdir/${pkg//.//}/R.java"
done

# 4. Robolectric's binary resource mode reads these
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=$ns
EOF
