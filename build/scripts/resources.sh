#!/bin/sh
# Links the app's resources with every library AAR's res by Debian's aapt (v1) and writes the R classes.
# usage: resources.sh AARS_DIR OUT_DIR
#   AARS_DIR  unpacked AARs, one folder each (res/, R.txt, AndroidManifest.xml)
#   OUT_DIR   gets aar-res/ (the libraries' res made linkable by aapt1), assets/ (the libraries' assets and
#             the app's src/main/assets, which the APK carries for the code that reads them), resources.ap_, R.txt,
#             generated-sources/r/ (an R per library package and per project package lacking one) and
#             a copy of the manifest beside the APK (test_config.properties names both for Robolectric)
set -e
[ $# -eq 2 ] || { echo "usage: $0 AARS_DIR OUT_DIR" >&2; exit 2; }
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
aars=$(cd "$1" && pwd)
mkdir -p "$2"
out=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# a. fix-ups: writes out/aar-res/<name>/ and out/aar-res/dirs.txt (the -S folders in link order)
python3 "$here/resources.py" fix "$aars" "$out" "$framework"
python3 "$here/resources.py" assets "$aars" "$out" "$root/src/main/assets"

# b. link (skipped when none of its inputs changed); aapt1 wants attr as the first type, so it
#    links with attr's type byte exchanged and resources.py exchanges it back afterwards
stale=$(python3 "$here/resources.py" stale "$root" "$out")
if [ -n "$stale" ]; then
    python3 "$here/resources.py" appres "$root" "$out"
    set -- -S "$out/app-res"
    while IFS= read -r d; do set -- "$@" -S "$d"; done < "$out/aar-res/dirs.txt"
    rm -rf "$out/resources.ap_" "$out/link"
    mkdir -p "$out/link"
    aapt package -f --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "$@" -A "$out/assets" \
        -I "$framework" -F "$out/link/resources.ap_" -J "$out/link" --output-text-symbols "$out/link"
    python3 "$here/resources.py" retype "$out"
fi

cmp -s "$root/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml" || cp "$root/src/main/AndroidManifest.xml" "$out/"

# c. R classes
python3 "$here/resources.py" r "$aars" "$out" "$root" "$framework"
