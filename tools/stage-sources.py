#!/usr/bin/env python3
"""Stages the sources that the build compiles: a tree of symbolic links under OUT to every .java/.kt
file of src/main/java and stubs/, less the files that tools/excluded.txt names (one path a line,
'#' starts a comment). Kotlin and javac both read OUT, so an excluded Java file is hidden from
Kotlin too.

usage: stage-sources.py BASEDIR OUT"""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
excluded = set()
for line in open(os.path.join(base, 'tools', 'excluded.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
count = 0
for root in ('src/main/java', 'stubs'):
    for d, _, files in os.walk(os.path.join(base, root)):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            path = os.path.relpath(os.path.join(d, f), base)
            if path in excluded:
                continue
            dst = os.path.join(out, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(base, path)), dst)
            count += 1
print('stage-sources: %d files staged, %d excluded' % (count, len(excluded)))
