#!/bin/sh
# Builds the stand-in for the native engine library (torrent-android) from the C files in this
# folder into <out>/libtorrent-android.so, against the running JDK's JNI headers.
# Usage: build.sh <java.home> <out>
set -e
cd "$(dirname "$0")"
mkdir -p "$2"
ls ./*.c >/dev/null 2>&1 || exit 0
gcc -shared -fPIC -O2 -pthread -I"$1/include" -I"$1/include/linux" -o "$2/libtorrent-android.so" ./*.c
