#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project root:
#   bash build/android-res.sh APP_PACKAGE EXTRA_R_PACKAGES
#     EXTRA_R_PACKAGES  ':' separated packages that get a copy of the app's R (besides every AAR's package)
# Needs target/aar/{main,test}/*.aar and target/jetifier/*.jar, copied there by maven-dependency-plugin.
#   1. jetifies the support-library AARs, unzips every AAR; its classes.jar (and libs/*.jar) go into
#      target/classes (test-scope AARs: target/test-classes)
#   2. rewrites the unzipped AAR res/ so that aapt v1 reads them (build/FixAarRes.java)
#   3. target/generated-res/values/public.xml (+ ids.xml) pin the numbers of the hand-written R$<type>.java
#      classes (build/GenPublicXml.java)
#   4. aapt package against Debian's framework-res.apk: generated-res + src/main/res + every AAR's res ->
#      target/aapt/resources.ap_ and target/generated-sources/r/**/R.java
#   5. compiles those R.java on their own into target/classes
#   6. protoc: src/main/proto/*.proto -> Java in target/src-main
#   7. BIP39's Chinese (simplified) word list from Debian's python3-mnemonic -> target/classes/walletapi (stubs/walletapi)
set -euo pipefail

APP_PKG=${1:?app package}
EXTRA=${2:-}
T=target
FW=/usr/share/android-framework-res/framework-res.apk
FW_API=29
WORDS=/usr/lib/python3/dist-packages/mnemonic/wordlist/chinese_simplified.txt
# AARs built against the support library (android.support.*): jetified before use
JETIFY='com.alibaba.arouter-api|com.alibaba.android.vlayout|io.github.scwang90.refresh-(layout-kernel|header-material|footer-classics)'

# --- 0. Debian packages: installed when missing (as root) ---
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v protoc >/dev/null || [ ! -f "$FW" ] || [ ! -f "$WORDS" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android-res] apt-get install aapt android-framework-res unzip protobuf-compiler python3-mnemonic" >&2
    apt-get install -y -q aapt android-framework-res unzip protobuf-compiler python3-mnemonic >/dev/null 2>&1 ||
      { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip protobuf-compiler python3-mnemonic >/dev/null; }
  else
    echo "[android-res] needs the Debian packages aapt android-framework-res unzip protobuf-compiler python3-mnemonic" >&2; exit 1
  fi
fi

mkdir -p $T/classes $T/test-classes $T/aapt $T/generated-res/values
rm -rf $T/generated-sources/r

# --- 1. AARs: jetify, unzip; classes onto the class paths ---
shopt -s nullglob
JET_ARGS=()
for aar in $T/aar/main/*.aar; do
  if [[ $(basename "$aar") =~ ^($JETIFY)- ]]; then mv "$aar" "$aar.support"; JET_ARGS+=("$aar.support" "$aar"); fi
done
[ ${#JET_ARGS[@]} -gt 0 ] && java -cp "$T/jetifier/*" build/Jetify.java "${JET_ARGS[@]}"
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || [ $? = 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$out"; done
  done
done

AAR_RES=()
PKGS=()
[ -n "$EXTRA" ] && IFS=':,' read -r -a PKGS <<<"$EXTRA"
# left-most -S wins in aapt: material first, then by name
for d in $(ls -d $T/aar/main/*/ | sort | awk '/material/{print; next}{r=r $0 "\n"} END{printf "%s", r}'); do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && AAR_RES+=("$d/res")
done
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)

# --- 2. AAR res for aapt v1 and the framework's API level (rewrites the unzipped copies only) ---
aapt dump resources "$FW" |
  sed -n 's#^ *spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\): flags=0x40000000.*#\1#p' \
  > $T/aapt/framework-attrs.txt
java build/FixAarRes.java $T/aapt/framework-attrs.txt "$FW_API" "${AAR_RES[@]}"

# --- 3. numbers of the hand-written R$<type> classes -> public.xml ---
java build/GenPublicXml.java src/main/java $T/generated-res/values $T/aapt/public-notes.txt \
  src/main/res "${AAR_RES[@]}"

# --- 4. aapt ---
RES_ARGS=(-S $T/generated-res -S src/main/res)
for r in "${AAR_RES[@]}"; do RES_ARGS+=(-S "$r"); done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA_PKGS" \
  -J $T/generated-sources/r -F $T/aapt/resources.ap_ \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" )
echo "[android-res] aapt: $(find $T/generated-sources/r -name R.java | wc -l) R.java," \
  "$(stat -c %s $T/aapt/resources.ap_) bytes resources.ap_"

# --- 5. R classes, compiled on their own (skipped when no R.java changed), then put into target/classes ---
R_FILES=$(find $T/generated-sources/r -name R.java | sort)
R_SUM=$(cat $R_FILES | md5sum | cut -c1-32)
if [ ! -d $T/aapt/r-classes ] || [ "$(cat $T/aapt/r-classes.md5 2>/dev/null)" != "$R_SUM" ]; then
  rm -rf $T/aapt/r-classes; mkdir -p $T/aapt/r-classes
  javac -nowarn -encoding UTF-8 --release 17 -d $T/aapt/r-classes $R_FILES
  echo "$R_SUM" > $T/aapt/r-classes.md5
fi
cp -r $T/aapt/r-classes/. $T/classes/

# --- 6. protobuf messages ---
PROTOS=(src/main/proto/*.proto)
[ ${#PROTOS[@]} -gt 0 ] && protoc -Isrc/main/proto --java_out=$T/src-main "${PROTOS[@]}"

# --- 7. the Chinese BIP39 word list for the wallet library's stand-in ---
mkdir -p $T/classes/walletapi && cp "$WORDS" $T/classes/walletapi/
exit 0
