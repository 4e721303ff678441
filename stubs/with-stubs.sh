#!/usr/bin/env bash
# Starts the stand-ins on loopback ports, runs the command given, then stops them:
#   19000 S3Proxy from Maven Central, in memory, for the MinIO server (s3proxy/)
#   19001 LightControlStub.java, for the light-control platform
#   19002 WeatherSiteStub.java with towns.csv, for the weather site (reached as an HTTP proxy)
# Usage: bash stubs/with-stubs.sh mvn -B test
set -u
here=$(cd "$(dirname "$0")" && pwd)
pids=()
trap 'kill "${pids[@]}" 2>/dev/null' EXIT
classpath="$here/s3proxy/target/classpath.txt"
mvn -q -B -f "$here/s3proxy/pom.xml" dependency:build-classpath -Dmdep.outputFile="$classpath" || exit 1
java -cp "$(cat "$classpath")" org.gaul.s3proxy.Main --properties "$here/s3proxy/s3proxy.properties" \
  >"$here/s3proxy/target/s3proxy.log" 2>&1 &
pids+=($!)
java "$here/LightControlStub.java" 19001 &
pids+=($!)
java "$here/WeatherSiteStub.java" 19002 "$here/towns.csv" &
pids+=($!)
for port in 19000 19001 19002; do
  for _ in $(seq 60); do
    (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null && continue 2
    sleep 1
  done
  echo "with-stubs: nothing answers on 127.0.0.1:$port" >&2
  exit 1
done
"$@"
