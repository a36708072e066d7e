#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin, generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes
   go to target/classes (test-only ones to target/test-classes), their resources to target/aar-res
   with the few edits Debian's aapt 1 needs.
2. Links src/main/res and the AAR resources with aapt against the framework-res.apk: R.java for the
   app and every library package, and target/app-resources.ap_ for Robolectric.
3. Copies src/main/java and stubs/, less the files named in excluded-sources.txt, to target/build-src.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target")
APP_PACKAGE = "com.gardarel.flightdetector"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars(scope):
    root = os.path.join(target, "aars", scope)
    found = {}
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith(".aar"):
                found[f] = os.path.join(dirpath, f)
    return found


def unpack_classes(aar, out, stamp_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(stamp_dir, name.replace("/", "_"))
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/versions"):
                            jar.extract(entry, out)
                        elif entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                            jar.extract(entry, out)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # android: attributes inside declare-styleable take no format in aapt 1
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    for name in re.findall(r'<dimen name="([^"]+)">-?[0-9.]+%</dimen>', text):
        text = text.replace("@dimen/%s<" % name, "@fraction/%s<" % name)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="fraction">\2</item>', text)
    return text


def copy_res(src, dst):
    for d in os.listdir(src):
        if re.search(r"-v3[1-9]$|-v3[1-9]-", d):
            continue
        sd = os.path.join(src, d)
        if not os.path.isdir(sd):
            continue
        kind = d.split("-")[0]
        dd = os.path.join(dst, ("xml" + d[len("navigation"):]) if kind == "navigation" else d)
        os.makedirs(dd, exist_ok=True)
        for f in os.listdir(sd):
            sf, df = os.path.join(sd, f), os.path.join(dd, f)
            if not f.endswith(".xml"):
                shutil.copyfile(sf, df)
                continue
            text = open(sf, encoding="utf-8").read()
            if kind == "values":
                text = fix_values(text)
            else:
                text = re.sub(r'="@id/', '="@+id/', text)
            # aapt 1 has no navigation type: graphs are staged as xml resources
            text = text.replace('"@navigation/', '"@xml/')
            open(df, "w", encoding="utf-8").write(text)


def manifest_package(folder):
    path = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    work = os.path.join(target, "aar")
    res_root = os.path.join(target, "aar-res")
    for d in (work, res_root):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    main_aars, test_aars = aars("main"), aars("test")
    res_dirs, packages = [], []
    for scope, found, out in (("main", main_aars, classes), ("test", test_aars, test_classes)):
        for name, path in sorted(found.items()):
            if scope == "test" and name in main_aars:
                continue
            folder = os.path.join(work, name[:-4])
            os.makedirs(folder)
            unpack_classes(path, out, folder)
            if scope != "main":
                continue
            with zipfile.ZipFile(path) as z:
                z.extractall(folder)
            pkg = manifest_package(folder)
            if os.path.isdir(os.path.join(folder, "res")) and pkg:
                dst = os.path.join(res_root, name[:-4])
                copy_res(os.path.join(folder, "res"), dst)
                res_dirs.append(dst)
                packages.append(pkg)

    app_res = os.path.join(target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    copy_res(os.path.join(base, "src/main/res"), app_res)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "app-resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    cmd += ["-J", r_dir, "-F", apk]
    subprocess.run(cmd, check=True)

    # R.navigation: the graphs were staged as xml resources; R offers them under navigation too
    r_java = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read()
    m = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    nav = [l for l in (m.group(1).splitlines() if m else []) if "nav_graph" in l]
    text = text.replace("public final class R {",
                        "public final class R {\n    public static final class navigation {\n"
                        + "\n".join(nav) + "\n    }", 1)
    open(r_java, "w", encoding="utf-8").write(text)
    with open(os.path.join(os.path.dirname(r_java), "BuildConfig.java"), "w") as f:
        f.write("package %s;\n\npublic final class BuildConfig {\n"
                "  public static final boolean DEBUG = true;\n"
                "  public static final String APPLICATION_ID = \"%s\";\n"
                "  public static final String BUILD_TYPE = \"debug\";\n"
                "  public static final int VERSION_CODE = 1;\n"
                "  public static final String VERSION_NAME = \"1.0\";\n}\n" % (APP_PACKAGE, APP_PACKAGE))

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (os.path.join(base, "src/main/AndroidManifest.xml"), apk, APP_PACKAGE))

    # the sources in the build: src/main/java and stubs/ (as stubs/...), less the listed files
    dst = os.path.join(target, "build-src")
    excluded = set()
    listed = sys.argv[3] if len(sys.argv) > 3 else os.path.join(base, "excluded-sources.txt")
    with open(listed, encoding="utf-8") as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for root, prefix in ((os.path.join(base, "src/main/java"), ""), (os.path.join(base, "stubs"), "stubs/")):
        for dirpath, _, files in os.walk(root):
            for name in files:
                rel = os.path.relpath(os.path.join(dirpath, name), root)
                if prefix + rel in excluded:
                    continue
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(dirpath, name), os.path.join(dst, rel))


if __name__ == "__main__":
    main()
