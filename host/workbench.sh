#!/bin/sh
# Builds the plug-in and the bundles of an Eclipse IDE workbench (pom.xml here), then starts the
# workbench with the plug-in.
#   host/workbench.sh [workspace]  start it on a workspace folder (default: host/target/workspace)
#   host/workbench.sh test         build and run all tests, then start the workbench once with the
#                                  check bundle of src/test/workbench, which opens an .ocl file in
#                                  the editor and closes the workbench; fails unless it did
# Without a display it runs under Xvfb.
set -e
cd "$(dirname "$0")"
if [ -z "$DISPLAY" ]; then
	exec xvfb-run -a -s "-screen 0 1400x900x24" "$(pwd)/workbench.sh" "$@"
fi
host=$(pwd)
plugins=$host/target/plugins
if [ "$1" = test ]; then
	mvn -B -q clean verify
	workspace=$host/target/smoke-workspace
	extra=$(ls "$host"/../src/test/workbench/target/lordavio.smoke-*.jar)
else
	mvn -B -q clean package -DskipTests
	workspace=${1:-$host/target/workspace}
	extra=
fi

mkdir -p "$host/target/conf"
bundles=
for jar in "$plugins"/*.jar $extra; do
	case $(basename "$jar") in
	org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue ;;
	org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) start=@2:start ;;
	org.eclipse.core.runtime-*) start=@start ;;
	*) start= ;;
	esac
	bundles=$bundles${bundles:+,}reference:file:$jar$start
done
cat > "$host/target/conf/config.ini" <<CONF
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
eclipse.ignoreApp=false
osgi.checkConfiguration=true
CONF

result=$host/target/smoke-result
rm -f "$result"
launch() {
	java -Dlordavio.smoke="$result" -Dosgi.framework=file:"$(ls "$plugins"/org.eclipse.osgi-*.jar)" \
		-jar "$(ls "$plugins"/org.eclipse.equinox.launcher-*.jar)" -install "$host/target" \
		-configuration "$host/target/conf" -data "$workspace" \
		-application org.eclipse.ui.ide.workbench -consoleLog -nosplash -clean
}
if [ "$1" = test ]; then
	launch &
	pid=$!
	( sleep 300; kill $pid 2>/dev/null ) &
	watchdog=$!
	wait $pid || true
	kill $watchdog 2>/dev/null || true
	echo "workbench check: $(cat "$result" 2>/dev/null || echo 'no result')"
	[ "$(cat "$result" 2>/dev/null)" = ok ]
else
	launch
fi
