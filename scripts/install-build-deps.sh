#!/bin/bash
# Installs what the build needs beside Java and Maven: Debian's aapt and the framework resources it links against,
# and the fonts the replacement server hands out as the app's downloadable fonts.
set -e
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] \
    && [ -f /usr/share/fonts/truetype/dejavu/DejaVuSansCondensed.ttf ]; then exit 0; fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res fonts-dejavu-core fonts-dejavu-extra
