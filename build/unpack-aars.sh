#!/usr/bin/env bash
# Unzips each AAR copied to <target>/aars into <target>/aar/<name>/ and puts its classes
# (classes.jar and libs/*.jar) into <target>/classes, so the app module can compile against them.
set -euo pipefail
target=$1
mkdir -p "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar/$name"
  rm -rf "$out"
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done
exit 0
