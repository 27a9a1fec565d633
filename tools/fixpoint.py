#!/usr/bin/env python3
"""Finds the files that compile: runs `mvn compile` and adds every source file that has an error to
tools/excluded.txt (kept sorted), until the build compiles. With --retry it first takes back every excluded file
but the numbered pieces, so files that compile now re-enter the build (the list only shrinks).
Kotlin errors are taken first (javac does not run while Kotlin fails).

usage: tools/fixpoint.py [--retry] [--offline]"""
import os, re, subprocess, sys

top = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
lst = os.path.join(top, 'tools', 'excluded.txt')
staged = os.path.join(top, 'target', 'staged-sources') + os.sep

def read():
    return [l.rstrip('\n') for l in open(lst, encoding='utf-8')]

def origin(path):
    return os.path.relpath(os.path.realpath(path), top)

def write(lines):
    open(lst, 'w', encoding='utf-8').write(''.join(l + '\n' for l in sorted(set(lines))))

lines = read()
if '--retry' in sys.argv:
    write(l for l in lines if re.search(r'\.\d+\.(java|kt)$', l))
args = ['mvn', '-q', '-B'] + (['-o'] if '--offline' in sys.argv else []) + ['compile']
for round_ in range(1, 100):
    r = subprocess.run(args, cwd=top, capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set()
    for m in re.finditer(r'(?:file://)?(' + re.escape(staged) + r'\S+?\.(?:kt|java))[:\[]', out):
        bad.add(origin(m.group(1)))
    if r.returncode == 0:
        print('fixpoint: builds after %d rounds' % round_)
        break
    if not bad:
        sys.stderr.write(out[-4000:])
        sys.exit('fixpoint: build fails with no file to exclude')
    kt = {b for b in bad if b.endswith('.kt')}
    new = sorted(kt or bad)
    print('fixpoint: round %d excludes %d files' % (round_, len(new)), flush=True)
    write(read() + new)
