#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Unpacks each AAR that Maven copied into the AAR folder
# (one folder per AAR), then has Debian's aapt make R.java for the app and for every AAR's package
# from src/main/res and the AARs' res/ (ours first, so ours win), and pack the manifest and the
# resources into one APK that Robolectric loads (test_config.properties).
set -euo pipefail
aar=$1 out=$2 apk=$3 fw=$4
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -q -o "../$(basename "$f")")
  fi
  case "$(basename "$d")" in androidx.test.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$out" && mkdir -p "$out"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$fw" \
  -J "$out" --extra-packages "$extra" -F "$apk"
