#!/usr/bin/env python3
"""Rewrites build/left-out.txt: javac every first-commit .java file (but the R tables) with stubs/ and the
generated R against the libraries' jars, drop the files with errors, repeat until the rest compiles.
The .kt lines already in the list stay (check Kotlin files with mvn compile); the classes of the other .kt files
are taken from target/classes, so run `mvn compile` first. Errors of the first pass go to target/leftout-errors.txt. Usage: python3 tools/leftout.py"""
import glob
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')


def classpath():
    out = os.path.join(TARGET, 'leftout-cp.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + out], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    jars = [p for p in open(out).read().strip().split(os.pathsep) if p.endswith('.jar')]
    # the AARs' classes as jars, not target/classes: old app classes there would hide missing ones
    jars += glob.glob(os.path.join(TARGET, 'aars-exploded', '*', 'classes.jar'))
    jars += glob.glob(os.path.join(TARGET, 'aars-exploded', '*', 'libs', '*.jar'))
    return os.pathsep.join(jars + [kotlin_classes()])


def kotlin_classes():
    # the classes of the .kt files in the build, copied out of target/classes (the Java ones there may be stale)
    out = os.path.join(TARGET, 'leftout-kt')
    shutil.rmtree(out, ignore_errors=True)
    listed = set(l.strip() for l in open(os.path.join(ROOT, 'build/left-out.txt')))
    for base, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        for f in files:
            path = os.path.join(base, f)
            if not f.endswith('.kt') or os.path.relpath(path, ROOT) in listed:
                continue
            text = open(path, encoding='utf-8').read()
            pkg = os.path.relpath(base, os.path.join(ROOT, 'src/main/java'))
            names = set(re.findall(r'^(?:[a-z ]*\s)?(?:class|object|interface)\s+(\w+)', text, re.M))
            names.add(f[:-3] + 'Kt')
            for c in glob.glob(os.path.join(TARGET, 'classes', pkg, '*.class')):
                if os.path.basename(c)[:-6].split('$')[0] in names:
                    os.makedirs(os.path.join(out, pkg), exist_ok=True)
                    shutil.copy(c, os.path.join(out, pkg))
    return out


def sources(*dirs):
    found = []
    for d in dirs:
        for base, _, files in os.walk(os.path.join(ROOT, d)):
            found += [os.path.relpath(os.path.join(base, f), ROOT) for f in files if f.endswith('.java')]
    return sorted(found)


def main():
    is_r = lambda p: re.search(r'/R(\$\w+)?\.java$', p) is not None
    everything = sources('src/main/java')
    extra = sources('stubs', 'target/generated-sources/aapt')
    current = [p for p in everything if not is_r(p)]
    cp, out, first = classpath(), set(), True
    while True:
        listing = os.path.join(TARGET, 'leftout-files.txt')
        open(listing, 'w').write('\n'.join(current + extra))
        run = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                              '-d', os.path.join(TARGET, 'leftout-classes'), '-cp', cp, '@' + listing],
                             cwd=ROOT, capture_output=True, text=True)
        if first:
            open(os.path.join(TARGET, 'leftout-errors.txt'), 'w').write(run.stderr)
            first = False
        if run.returncode == 0:
            break
        bad = set(re.findall(r'^(\S+\.java):\d+: error', run.stderr, re.M)) & set(current)
        if not bad:
            sys.exit(run.stderr[-3000:])
        out |= bad
        current = [p for p in current if p not in bad]
    listed = os.path.join(ROOT, 'build/left-out.txt')
    kotlin = [l.strip() for l in open(listed) if l.strip().endswith('.kt')]
    open(listed, 'w').write('\n'.join(sorted(set(kotlin) | {p for p in everything if is_r(p)} | out)) + '\n')
    print('%d compile, %d left out' % (len(current), len(out)))


main()
