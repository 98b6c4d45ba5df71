#!/bin/sh
# Unpacks the AARs that build/android-deps copies to TARGET/aar-files (named <group>.<artifact>.aar):
# - TARGET/aars/<group>.<artifact>/ keeps each AAR's res/, R.txt, AndroidManifest.xml, assets/ (if any)
#   and its other files, less classes.jar and libs/;
# - TARGET/classes gets the classes of every classes.jar and libs/*.jar. META-INF/*.kotlin_module are
#   renamed <group>.<artifact>-<name> (Kotlin needs them to see top-level functions, and two may share
#   a name), META-INF/services files are concatenated, other META-INF files are dropped.
# Does nothing when TARGET/aars/.stamp is newer than every AAR and lists the same AARs.
# Usage: explode-aar.sh TARGET   (runs "explode-aar.sh --one TARGET FILE.aar" in parallel)
set -eu

if [ "$1" = --one ]; then
  T=$2; n=$(basename "$3" .aar); d=$T/aars/$n; s=$T/aar-classes/$n
  unzip -qo "$3" -d "$d"
  mkdir -p "$s/classes" "$s/kotlin" "$s/services"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$s/classes" || [ $? -eq 1 ]  # 1: warnings only (e.g. an empty jar)
    m=$s/classes/META-INF
    [ -d "$m" ] || continue
    pre=$n; [ "$j" = "$d/classes.jar" ] || pre=$n-$(basename "$j" .jar)
    for f in "$m"/*.kotlin_module; do if [ -f "$f" ]; then mv "$f" "$s/kotlin/$pre-${f##*/}"; fi; done
    for f in "$m"/services/*; do if [ -f "$f" ]; then { cat "$f"; echo; } >> "$s/services/${f##*/}"; fi; done
    rm -rf "$m"
  done
  rm -rf "$d/classes.jar" "$d/libs"
  exit 0
fi

T=$1
stamp=$T/aars/.stamp
list=$(ls "$T/aar-files")
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ] && [ -z "$(find "$T/aar-files" -newer "$stamp")" ]; then
  exit 0
fi
rm -rf "$T/aars" "$T/aar-classes" "$T/classes"
mkdir -p "$T/aars" "$T/classes/META-INF/services"
ls "$T"/aar-files/*.aar | xargs -n 1 -P "$(nproc)" sh "$0" --one "$T"
# merge in reverse name order, so a class in two AARs comes from the first by name (androidx.* before
# com.android.support.*); hard links, no copying
for n in $(ls -r "$T/aar-classes"); do
  s=$T/aar-classes/$n
  cp -rlf "$s/classes/." "$T/classes/"
  for f in "$s"/kotlin/*; do if [ -f "$f" ]; then cp -lf "$f" "$T/classes/META-INF/"; fi; done
  for f in "$s"/services/*; do if [ -f "$f" ]; then cat "$f" >> "$T/classes/META-INF/services/${f##*/}"; fi; done
done
rm -rf "$T/aar-classes"
echo "$list" > "$stamp"
echo "explode-aar: $(echo "$list" | wc -l) AARs unpacked to $T/aars, classes merged into $T/classes"
