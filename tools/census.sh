#!/bin/bash
# One whole-tree javac pass over src/main/java (less numbered pieces), stubs/ and the R classes, with
# the app's class path and the Kotlin classes of the last build; report in census-report/.
# Run after `mvn compile`. Also gives census-report/javac.log for tools/excluded-reasons.py.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p census-report
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=$PWD/census-report/cp.txt >/dev/null  # the app module writes last
(find $PWD/src/main/java -name '*.java' | grep -Ev '\.[0-9]+\.java$'; find $PWD/stubs $PWD/target/generated-sources/r -name '*.java') \
  | sort > census-report/files.txt
rm -rf census-report/out && mkdir census-report/out
set +e
javac -J-Xmx4g -Xmaxerrs 200000 -nowarn -proc:none -encoding UTF-8 --release 17 \
  -cp "$(cat census-report/cp.txt):target/classes" -d census-report/out @census-report/files.txt > census-report/javac.log 2>&1
set -e
rm -rf census-report/out
tail -1 census-report/javac.log
python3 tools/census.py census-report/javac.log "$PWD/src/main/java" > census-report/report.txt
head -1 census-report/report.txt
