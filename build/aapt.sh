#!/usr/bin/env bash
# Unzips the copied AARs (classes onto the class path), normalises their res for Debian's aapt 10,
# runs aapt once over the app's res and every AAR's res, and writes R, resources.ap_ and
# Robolectric's test_config.properties.   Usage: aapt.sh <build dir>
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AAPT_MAX_SDK=${AAPT_MAX_SDK:-29}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip perl; do
  command -v $tool >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res unzip perl" >&2; exit 1; }
done
[ -f $FRAMEWORK ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$T/aars; GEN=$T/generated-sources/r; ASSETS=$T/merged-assets
rm -rf "$AARS" "$GEN" "$ASSETS"; mkdir -p "$AARS" "$GEN" "$ASSETS" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # aar dir, classes dir
  local a name d
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar); d=$AARS/$name
    mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi; done
    if [ "$2" != "$T/classes" ]; then rm -rf "$d/res"; fi
  done
}
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-files-test" "$T/test-classes"

RES_ARGS=(); PKGS=()
if [ -d "$ROOT/src/main/res" ]; then RES_ARGS+=(-S "$ROOT/src/main/res"); fi
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
  [ -d "$d/res" ] || continue
  # resource dirs for API levels aapt 10 doesn't know
  for q in "$d"/res/*-v[0-9]*; do
    [ -d "$q" ] || continue
    v=$(basename "$q" | grep -o -- '-v[0-9]*$' | tr -d -- '-v')
    if [ "$v" -gt "$AAPT_MAX_SDK" ]; then rm -rf "$q"; fi
  done
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id\s+name=/<item type="id" name=/g;
      s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
      s/<dimen(\s+name="[^"]*")>(\s*-?[0-9.]+%p?\s*)<\/dimen>/<item type="dimen" format="fraction"$1>$2<\/item>/g;
    ' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  RES_ARGS+=(-S "$d/res")
  p=$(perl -0777 -ne 'print $1 if /<manifest[^>]*?package="([^"]+)"/s' "$d/AndroidManifest.xml")
  if [ -n "$p" ]; then PKGS+=("$p"); fi
done
if [ -d "$ROOT/src/main/assets" ]; then cp -r "$ROOT/src/main/assets/." "$ASSETS/"; fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I $FRAMEWORK \
  "${RES_ARGS[@]}" -A "$ASSETS" -J "$GEN" -F "$T/resources.ap_"

APP=com.elrivia.desonapp
RJ=$GEN/${APP//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$RJ"
classes=$(perl -ne 'print "$1\n" if /public static class (\w+)/' "$RJ")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {";
    for c in $classes; do echo "  public static class $c extends $APP.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
