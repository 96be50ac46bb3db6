#!/usr/bin/env bash
# Run by Maven: unpacks the AARs' classes, has aapt build the resources and R, compiles R.
set -eu
cd "$(dirname "$0")"
t=target res=(-S src/main/res) pkgs=
for a in $t/aar/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ ! -d "$d/res" ] || { res+=(-S "$d/res"); pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"); }
done
mkdir -p $t/r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_
javac -d $t/classes $(find $t/r -name R.java)
