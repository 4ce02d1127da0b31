#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes; test-only AARs into target/test-classes) and makes R and resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-target}"
rm -rf "$T/aars" "$T/generated-sources/r" "$T/res-ids"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/res-ids/values"
unpack() { # aar dir, classes dir
  local d="$T/aars/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  true
}
for a in "$T"/aar/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

res=() pkgs=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ]; then
    # forms that aapt1 refuses
    find "$d/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat "$T"/aars/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$T/res-ids/values/aar_ids.xml"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S "$T/res-ids" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
