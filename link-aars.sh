# Run by the pom before compiling: unpacks the AARs that target/aar holds, puts their classes
# where javac and the tests see them, and links the app's resources with theirs by aapt into R
# (one for the app and one for each library package) and the resource apk that Robolectric loads.
set -e
cd target
res= packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case $aar in
    aar/monitor-*|aar/espresso-*) classes=test-classes ;;
    *) classes=classes
       [ -d "$dir/res" ] && res="$res -S $dir/res"
       packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
done
mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$(cd .. && pwd)/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
