R = src/main/java/cloud/miveria/orpheus/R.java

all: target/android-all.jar
	mkdir -p target/res/values target/classes
	awk '/ class /{t=$$5} /=0x/{split($$4,a,/[=;]/); print a[2], t, a[1]}' $(R) | sort > target/ids
	awk 'BEGIN{print "<resources>"} {print "<public type=\"" $$2 "\" name=\"" $$3 "\" id=\"" $$1 "\"/>"} END{print "</resources>"}' target/ids > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
		-I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
	javac -d target/classes -cp target/android-all.jar src/main/java/cloud/miveria/orpheus/*.java

target/android-all.jar:
	mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target -Dmdep.stripVersion

test: all
	aapt dump resources target/app.ap_ | awk '/spec resource/{print $$3, $$4}' | sort > target/packed
	awk '{print $$1, "cloud.miveria.orpheus:" $$2 "/" $$3 ":"}' target/ids | diff - target/packed
	aapt dump badging target/app.ap_ | grep "launchable-activity: name='cloud.miveria.orpheus.MainActivity'"
