#!/usr/bin/env bash
# The start: the API replacement on 127.0.0.1:8089, then the app's launcher activity under
# Robolectric (src/test/java/com/beldavik/Launcher.kt), which prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
node stubs/api/server.js & server=$!
trap 'kill $server' EXIT
mvn -B -q install -DskipTests
mvn -B -q -f build/app/pom.xml test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dtest.output.file=false
