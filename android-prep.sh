#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after dependency:copy-dependencies has
# copied the AARs to target/aars/{main,test}.  Needs the Debian packages aapt, android-framework-res, unzip.
#  0. links the folders and files named in sources.list into target/build-src, the one source root of the build;
#  1. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#     so kotlinc, javac, Surefire and exec see them like any class;
#  2. compiles the manifest, the app's res/ and assets/ plus every AAR's res/ with aapt into target/app.ap_
#     (+ target/R.txt, all ids), and writes one R class per library (androidx.core.R, androidx.compose.ui.R,
#     ...): Compose, lifecycle, savedstate, core... load them at run time;
#  3. writes com/android/tools/test_config.properties, which points Robolectric at those resources.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target GEN=target/generated-sources/aapt FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] && command -v unzip >/dev/null ||
  { echo "android-prep.sh: run  apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
# 0. the sources that compile: one path a line (a folder or a file, from the repository's root); a line
#    "-path" leaves that path out again; '#' starts a comment
rm -rf $T/build-src && mkdir -p $T/build-src
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  case "$line" in
    "") ;;
    -*) rm -rf "$T/build-src/${line#-}" ;;
    *) mkdir -p "$T/build-src/$(dirname "$line")"
       if [ -d "$line" ]; then cp -rs "$PWD/$line" "$T/build-src/$(dirname "$line")/"
       else ln -sf "$PWD/$line" "$T/build-src/$line"; fi ;;
  esac
done < sources.list

unz() { unzip -qqo "$@" || [ $? -eq 11 ]; }   # 11 = a pattern matched nothing: fine

# 1. AAR classes (+ res, manifest, R.txt), once per AAR; if the set of AARs changed, start over
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  now=$(ls $T/aars/$scope 2>/dev/null | sed 's/\.aar$//' | sort)
  if [ "$now" != "$(ls $T/aar/$scope 2>/dev/null | sort)" ]; then rm -rf $T/aar/$scope $classes; fi
  for aar in $T/aars/$scope/*.aar; do
    d=$T/aar/$scope/$(basename "$aar" .aar)
    [ -f "$d/.done" ] && continue
    mkdir -p "$d" "$classes"
    unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$classes"; done
    # aapt v1 and the API-29 framework reject three things aapt2-era AARs contain: <id name=../>,
    # a format= on an android: attr inside a <declare-styleable>, and android:lStar (API 31)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e '/<attr name="android:lStar"/d' {} +
    touch "$d/.done"
  done
done
rm -rf $T/aars   # copy-dependencies copies them afresh next time, so the check above sees the current set

# 2. the manifest: the app's, plus the ComponentActivity that createComposeRule() launches (Gradle's manifest
#    merger takes it from ui-test-manifest). Robolectric registers the activities of the manifest inside app.ap_
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>#' \
    src/main/AndroidManifest.xml > $T/AndroidManifest.xml
#    resources: the app's res first (it wins), then every library's
S=(); for d in $T/aar/main/*/res; do S+=(-S "$d"); done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $GEN $T/aapt-R && mkdir -p $GEN $T/aapt-R
# R classes of bundled SDKs that their code imports (e.g. com.bririvan.sdk.ads.R): sources.list lines "#R <package>"
XP=$(sed -n 's/^#R  *//p' sources.list | paste -sd: -)
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res "${S[@]}" "${ASSETS[@]}" \
     -I $FW -J $T/aapt-R --output-text-symbols $T -F $T/app.ap_ ${XP:+--extra-packages "$XP"}
for p in ${XP//:/ }; do mkdir -p "$GEN/${p//.//}"; cp "$T/aapt-R/${p//.//}/R.java" "$GEN/${p//.//}/"; done
# the app's R: aapt's, unless the app has a hand-written R.java (its ids pinned by res/values/public.xml)
[ -f "src/main/java/${PKG//.//}/R.java" ] || cp -r $T/aapt-R/. $GEN/
# one R class per library with the library's own symbols (its R.txt) and the final ids (target/R.txt)
for d in $T/aar/main/*/; do
  [ -s "$d/R.txt" ] || continue
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$GEN/${lib//.//}"
  awk -v pkg="$lib" '
    NR == FNR { id[$2 " " $3] = $0; next }
    { l = ($2 " " $3) in id ? id[$2 " " $3] : $0; split(l, f, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      body[f[2]] = body[f[2]] "    public static final " f[1] " " f[3] " = " v ";\n" }
    END { printf "package %s;\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/R.txt "$d/R.txt" > "$GEN/${lib//.//}/R.java"
done

# 3. Robolectric reads this from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$PKG
PROPS
