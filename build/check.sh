#!/usr/bin/env bash
# For developers: compiles the given folders or files (under src/main/java), and what they
# reference from src/main/java and stubs, into a private folder, and prints javac's errors.
# R comes from a private aapt run, so that several people can check at once.
# Needs one `mvn -B -q generate-sources` first (AARs unpacked, target/classpath.txt).
# Usage: build/check.sh [-o OUTDIR] app/login app/auth/TotpFragment.java ...
set -u
cd "$(dirname "$0")/.."
tmp=$(mktemp -d /tmp/check.XXXXXX); trap 'rm -rf "$tmp"' EXIT; out=$tmp
if [ "${1:-}" = "-o" ]; then out=$2; shift 2; mkdir -p "$out"; fi
python3 build/android.py --r-only "$out" || exit 1
files=()
for f in "$@"; do
  if [ -d "src/main/java/$f" ]; then
    for j in src/main/java/$f/*.java; do [ -f "$j" ] && files+=("$j"); done
  elif [ -f "src/main/java/$f" ]; then files+=("src/main/java/$f")
  elif [ -f "$f" ]; then files+=("$f")
  fi
done
javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:class -Xprefer:source -encoding UTF-8 \
  -d "$out/classes" -cp "target/classes:$(cat target/classpath.txt)" \
  -sourcepath "src/main/java:stubs:$out/generated-sources/r" "${files[@]}" 2>&1 | grep -v '^Note: '
