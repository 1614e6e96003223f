#!/bin/bash
# Builds the app into target/ and runs its test under Robolectric.
set -e
T=target CAP=node_modules/@capacitor/android/capacitor/src/main
command -v aapt >/dev/null || { apt-get update -q && apt-get install -yq aapt; }
npm ci -s
mkdir -p $T/gen $T/classes/com/android/tools
printf '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>%s</dependencies></project>' \
  "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar \
  org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar)" > $T/pom.xml
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for a in $T/lib/*.aar; do unzip -qo $a -d ${a%.aar}; done # classes.jar, res/, manifest
sed -i 's/<id name=/<item type="id" name=/' $T/lib/*/res/values/values.xml # aapt 1 knows no <id>
aapt package -m -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $CAP/res $(printf -- '-S %s ' $T/lib/*/res) \
  -A src/main/assets -A $CAP/assets -I $T/lib/android-all-*.jar -F $T/app.ap_ -J $T/gen \
  --extra-packages com.getcapacitor.android:$(grep -Pho 'package="\K[^"]*' $T/lib/*/AndroidManifest.xml | paste -sd:)
rm $T/gen/dev/ixrivik/R.java # the project's own R.java is compiled instead
CP=$(printf %s: $T/lib/*.jar $T/lib/*/classes.jar)
javac -d $T/classes -cp $CP $(find src $T/gen $CAP/java -name '*.java')
echo android_resource_apk=$PWD/$T/app.ap_ > $T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$CP org.junit.runner.JUnitCore dev.ixrivik.MainActivityTest
