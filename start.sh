#!/bin/bash
# Starts the app here: builds if needed, starts the backend stand-in on 127.0.0.1, points the app's
# server setting (gtb.server) at it and runs the launcher under Robolectric (host/AppHost), then
# plays the steps file given as the argument, or standard input for "-", one line at a time as they come
# (steps: see the README). Without a file it waits for the main screen and shows it.
# VERBOSE=true prints each request to the stand-in; REVIEW=true serves the update file's review flag
# (the four-tab layout); UPDATE=VERSION makes the update file offer that version.
set -euo pipefail
cd "$(dirname "$0")"
STEPS=""
[ $# -gt 0 ] && STEPS="$1" && [ "$1" != "-" ] && STEPS=$(realpath "$1")
mvn -q -B test-compile -Dbuild.dir=target </dev/null
mvn -q -B dependency:build-classpath -Dbuild.dir=target -Dmdep.outputFile=target/host-classpath.txt </dev/null
PORT=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
exec java -Drobolectric.usePreinstrumentedJars=false -Dgtb.server="http://127.0.0.1:$PORT/" -Dsteps="$STEPS" \
  -Dverbose="${VERBOSE:-false}" -Dreview="${REVIEW:-false}" -Dupdate="${UPDATE:-}" \
  -cp "target/test-classes:target/classes:$(cat target/host-classpath.txt)" org.junit.runner.JUnitCore cn.dratator.gtb.android.AppHost
