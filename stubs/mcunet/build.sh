#!/bin/bash
# Builds the libmcunet stand-in (mcunet.c) into <builddir>/native/libmcunet.so.
# Usage: build.sh <maven build directory>, e.g. build.sh target
set -e
out="${1:?usage: build.sh <builddir>}/native"
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libmcunet.so" "$(dirname "$0")/mcunet.c"
